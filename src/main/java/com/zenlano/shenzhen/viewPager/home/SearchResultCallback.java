/*
 * Handles the home message request sent in initViews. It dismisses the loading dialog and shows
 * the network error alert on a transport error. Otherwise it sets messageText to the returned
 * message when that message is non-empty.
 */
package com.zenlano.shenzhen.viewPager.home;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.alert.Alert;
import airport.api.model.CountResponse;

import com.zenlano.shenzhen.R;

final class SearchResultCallback implements ResponseCallback{
        
        final HomeViewPagerItem owner;

        SearchResultCallback(HomeViewPagerItem self) {
            this.owner = self;
        }

        @Override
        public void onResult(ServerResponse response) {
            LoadingDialog.dismiss();
            
            if (response.error != null) {
            	new Alert().show(owner.context.getString(R.string.network_error));
                return;
            }
            
            String message;
            
            if(response.success)
            {
            	CountResponse msg = (CountResponse) response.result;
            	
            	// An empty message leaves the previous text in place, and an unsuccessful response
            	// skips straight to ActionHandler.
            	if(msg.message.length() != 0)
            	{
            		message = msg.message;
            		owner.messageText.setText(message);
            	}
            }
            
            // Reached for both successful and unsuccessful responses, but not after a transport
            // error.
            new ActionHandler(owner.context).handleAction(response.extra);
        }
    }
