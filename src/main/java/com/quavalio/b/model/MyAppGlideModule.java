/*
 * Adds nothing to AppGlideModule, so every option and component stays at its inherited default.
 */
package com.quavalio.b.model;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {

}
