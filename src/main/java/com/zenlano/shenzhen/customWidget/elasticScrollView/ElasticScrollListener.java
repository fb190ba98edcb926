package com.zenlano.shenzhen.customWidget.elasticScrollView;

/**
 * Told when the user pulls the scroll view down past its header and lets go.
 */
public interface ElasticScrollListener {
	void onRefresh();
}
