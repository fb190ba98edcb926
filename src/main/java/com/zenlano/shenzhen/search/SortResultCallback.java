/*
 * Fills the sort-search screen from a SectionsResponse. Four lists are stored in static fields of
 * SearchSortActivity, and each one sets the visibility of one container and calls that container's
 * show method. If all four lists are empty, extraLayout is hidden and titleView is shown instead.
 * The loading dialog is dismissed first, and ActionHandler runs for every reply without an error.
 */
package com.zenlano.shenzhen.search;

import android.view.View;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.SectionsResponse;

import com.zenlano.shenzhen.R;

final class SortResultCallback implements ResponseCallback {

    final SearchSortActivity activity;

    SortResultCallback(SearchSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ServerResponse response) {
        activity.dismissDialog();
        if (response.error != null) {
            new Alert().show(activity.context.getString(R.string.common_request_fail));
        } else {
            if (response.success) {
                SectionsResponse sections = (SectionsResponse) response.result;
                // listD becomes firstCategoryItems and drives firstCategoryContainer. The fields
                // are static, so the latest reply replaces them for every instance, and each list
                // must be non-null because size() is read on all of them.
                SearchSortActivity.firstCategoryItems = sections.listD;
                if (SearchSortActivity.firstCategoryItems.size() == 0) {
                    activity.firstCategoryContainer.setVisibility(View.GONE);
                } else {
                    activity.firstCategoryContainer.setVisibility(View.VISIBLE);
                    SearchSortActivity.showFirstCategory(activity);
                }
                // The mapping does not follow list order: listF drives fifthContainer through
                // thirdCategoryItems, listG drives fourthContainerLayout, and listE drives
                // sixthContainer through secondCategoryItems.
                SearchSortActivity.thirdCategoryItems = sections.listF;
                if (SearchSortActivity.thirdCategoryItems.size() == 0) {
                    activity.fifthContainer.setVisibility(View.GONE);
                } else {
                    activity.fifthContainer.setVisibility(View.VISIBLE);
                    SearchSortActivity.showThirdCategory(activity);
                }
                SearchSortActivity.fourthCategoryItems = sections.listG;
                if (SearchSortActivity.fourthCategoryItems.size() == 0) {
                    activity.fourthContainerLayout.setVisibility(View.GONE);
                } else {
                    activity.fourthContainerLayout.setVisibility(View.VISIBLE);
                    SearchSortActivity.showFourthCategory(activity);
                }
                SearchSortActivity.secondCategoryItems = sections.listE;
                if (SearchSortActivity.secondCategoryItems.size() == 0) {
                    activity.sixthContainer.setVisibility(View.GONE);
                } else {
                    activity.sixthContainer.setVisibility(View.VISIBLE);
                    SearchSortActivity.showSecondCategory(activity);
                }
                // Example: with listD, listF and listG empty and two items in listE, only
                // sixthContainer is shown and extraLayout keeps its current visibility.
                if (SearchSortActivity.firstCategoryItems.size() == 0 &&
                        SearchSortActivity.thirdCategoryItems.size() == 0 &&
                        SearchSortActivity.fourthCategoryItems.size() == 0 &&
                        SearchSortActivity.secondCategoryItems.size() == 0) {
                    activity.extraLayout.setVisibility(View.GONE);
                    activity.titleView.setVisibility(View.VISIBLE);
                }
            }
            // There is no early return on empty results, unlike the service and traffic callbacks,
            // so ActionHandler also runs when nothing was found.
            new ActionHandler(activity.context).handleAction(response.extra);
        }
    }

}
