/*
 * Fills ServicesPage's expandable list from the sections reply. It closes the page's progress
 * dialog and alerts on error. On success it rebuilds the page's parallel groupTitles and
 * groupItems lists, which ServicesListAdapter reads for its groups and children. A successful
 * reply with an empty list leaves the old groups in place.
 */
package com.zenlano.shenzhen.viewPager.services;

import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.ResponseCallback;
import airport.api.Ui.alert.Alert;
import airport.api.Ui.ActionHandler;
import airport.api.model.SectionsResponse;

import com.zenlano.shenzhen.R;

import java.util.ArrayList;

import org.json.JSONObject;

final class ServicesCallback implements ResponseCallback {
    final ServicesPage fragment;
    
    ServicesCallback(ServicesPage fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onResult(final ServerResponse resp) {
        ServicesPage.dismissProgress();
        if (resp.error != null) {
            new Alert().show(fragment.context.getString(R.string.server_failed));
            return;
        }
        if (resp.success) {
            SectionsResponse sectionsResp = (SectionsResponse)resp.result;
            final ArrayList<JSONObject> sections = sectionsResp.listC;
            if (sections.size() != 0) {
                // Old groups are cleared only when new sections arrived, so each reload replaces
                // the list instead of appending to it.
                if (fragment.adapter.getGroupCount() > 0) {
                    fragment.groupTitles.clear();
                    fragment.groupItems.clear();
                    fragment.adapter.notifyDataSetChanged();
                }
                for (final JSONObject section : sections) {
                    // A section without itemName gets an empty title. groupItems gets null where
                    // serverList is missing or isn't a JSON array.
                    String groupItem = section.optString("itemName", "").toString();
                    fragment.groupTitles.add(groupItem);
                    fragment.groupItems.add(section.optJSONArray("serverList"));
                    fragment.adapter.notifyDataSetChanged();
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        }
        new ActionHandler(fragment.context).handleAction(resp.extra);
    }
}
