package com.quavalio.b.mvp.component;

import com.quavalio.b.AuthencationInfoActivity;
import com.quavalio.b.AuthencationLicenceActivity;
import com.quavalio.b.AuthencationLinkmanActivity;
import com.quavalio.b.MainActivity;
import com.quavalio.b.SignListActivity;
import com.quavalio.b.mvp.core.ActionScope;
import com.quavalio.b.version.ui.bee.BeeInfoActivity;

/**
 * Lists every activity this ActionScope component can inject. Each added method needs a matching
 * implementation in DaggerUserComponent.
 */
@ActionScope
public interface UserComponent {
    void inject(MainActivity mainActivity);

    void inject(AuthencationLicenceActivity authencationLicenceActivity);

    void inject(AuthencationLinkmanActivity authencationLinkmanActivity);

    void inject(AuthencationInfoActivity authencationInfoActivity);

    void inject(SignListActivity signListActivity);

    /**
     * Declared here, but its implementation injects nothing.
     */
    void inject(BeeInfoActivity beeInfoActivity);
}
