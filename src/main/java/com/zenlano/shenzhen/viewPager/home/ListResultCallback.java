/*
 * Handles the followed-flights reply requested by PageHandler on message 123. It rebuilds the
 * owner's banners list from the response extras, skipping entries marked inactive, and sets
 * pageCount. It then installs a fresh HomeViewPagerAdapter, or hides the pager and the
 * flight-status button when no banner is left. The loading dialog is dismissed first in every
 * case.
 */
package com.zenlano.shenzhen.viewPager.home;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.alert.Alert;
import airport.api.model.ListResponse;

import android.view.View;

import com.zenlano.shenzhen.R;

import org.json.JSONObject;

//获取关注航班动态
    final class ListResultCallback implements ResponseCallback {
        
        final HomeViewPagerItem owner;

        ListResultCallback(HomeViewPagerItem self) {
            this.owner = self;
        }

        @Override
        public void onResult(ServerResponse response) {
            LoadingDialog.dismiss();
            
            if (response.error != null) {
                new Alert().show(owner.context.getString(R.string.network_error));
                return;
            }

            if (response.success) {
                ListResponse infoList = (ListResponse) response.result;
                
                // Cleared before refilling so that each reply replaces the previous banners
                // instead of adding to them.
                if(owner.banners.size() != 0){
                	owner.banners.clear();
                }
                
                for(JSONObject branner : infoList.extras)
                {
                	// Only an explicit active value of 0 excludes an entry; a missing field reads
                	// as -1 and is kept. For example, entries with active 1, 0 and no field give
                	// two banners.
                	if(branner.optInt("active", -1) == 0)
                		continue;
                	owner.banners.add(branner);
                }

                // AutoScrollTask wraps at this count, so it must match the list that the adapter
                // shows.
                owner.pageCount = owner.banners.size();
                
            	if(owner.pageCount != 0)
            	{
            		// A new adapter is built on every reply and is given the shared banners list
            		// object itself.
            		owner.pagerAdapter = new HomeViewPagerAdapter(owner.context,owner.banners);
                    owner.viewPager.setAdapter(owner.pagerAdapter);
            	}
            	else
            	{
            		// Also covers a reply whose entries are all inactive or whose list is empty.
            		owner.viewPager.setVisibility(View.GONE);
            		owner.flightStatusButton.setVisibility(View.GONE);
            	}
            	
            }
            
            new ActionHandler(owner.context).handleAction(response.extra);
        }
    }
