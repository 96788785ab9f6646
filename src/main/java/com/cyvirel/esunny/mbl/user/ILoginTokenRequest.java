/*
 * Starts an access-token login request, with optional extra parameters and a source value, and
 * reports login state.
 */
package com.cyvirel.esunny.mbl.user;

import java.util.HashMap;

public interface ILoginTokenRequest {
    public void request(String accessToken);

    public void request(String accessToken, HashMap<String, String> hashMap);

    public void request(String accessToken, int source, HashMap<String, String> hashMap);

    public boolean hasLogin();
}
