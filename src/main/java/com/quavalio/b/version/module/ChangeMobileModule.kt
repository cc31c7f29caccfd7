/*
 * Plain mutable holder pairing an access token with an encrypted mobile number.
 */
package com.quavalio.b.version.module

class ChangeMobileModule (var accessToken: String, var encryptMobileNumber: String)
