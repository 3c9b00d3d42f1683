/*
 * Shows the contact list or an empty state, based on the shared static CommonData.contactsGroups,
 * which must be filled before showData is called. The loading indicator is hidden in either case.
 */
package com.elterel.sheducloud.presenter;

import com.elterel.sheducloud.data.CommonData;
import com.elterel.sheducloud.view.loading.LoadingView;

public class ListPresenter extends BasePresenter {

    private ContactListView view;

    public interface ContactListView extends LoadingView {
        void ShowData();
    }

    public ListPresenter(ContactListView view) {
        this.view = view;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        view = null;
    }

    public void showData() {
        // 有数据就显示，没有就显示空
        view.HideLoading();
        if (CommonData.contactsGroups.size() > 0) {
            view.ShowData();
        } else {
            view.ShowLoadingEmpty();
        }
    }

}
