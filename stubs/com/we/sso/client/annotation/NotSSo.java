// Stand-in for the marker of the maker's we-sso-client jar; there is no single sign-on here.
package com.we.sso.client.annotation;

public @interface NotSSo {
}
