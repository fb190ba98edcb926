/*
 * Handles the attention flight reply. On a successful reply with no error, the ListResponse names
 * become MyApplication.history. response.extra goes to ActionHandler after both success and
 * failure, but a reply with an error is ignored entirely.
 */
package com.zenlano.shenzhen.loading;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.model.ListResponse;
import airport.api.Ui.ActionHandler;

import com.zenlano.shenzhen.MyApplication;

final class InitResultCallback implements ResponseCallback {
   final LoadingActivity activity;

   InitResultCallback(LoadingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(ServerResponse response) {
      if(response.error == null) {
         if(response.success) {
            MyApplication.history = ((ListResponse)response.result).names;
         }

         (new ActionHandler(this.activity.context)).handleAction(response.extra);
      }
   }
}
