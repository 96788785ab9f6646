/*
 * Receives each poll's data object from PullHelper, or notice of a failed poll.
 */
package com.calrezo.sellermodule.poscashier.interfaces;

import org.json.JSONObject;

public interface ResultListener {
  public void onComplete(JSONObject jso);

  public void onError();
}
