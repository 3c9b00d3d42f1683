/*
 * Loads the document lists for the document module and shows them, and for the other modules only
 * ends loading and shows the empty state. A refresh posts three routes with the stored user id on
 * the IO scheduler and parses each reply with Gson. The "in" and "doc" results are merged, the
 * "out" result is combined with them, and the whole list is sorted by node number. It is then
 * delivered on the main thread to onLoadSuccess, or any failure goes to onLoadError. The injected
 * prefs, gson and apiService must be set before onRefreshState is called.
 */
package com.elterel.sheducloud.presenter;

import android.text.TextUtils;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.bean.DocumentBean;
import com.elterel.sheducloud.view.loading.LoadingView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DocumentListPresenter extends BasePresenter {
    /**
     * Cleared by unsubscribe. Every view callback below calls it without a null check.
     */
    private DocumentListView view;

    public interface DocumentListView extends LoadingView {
        void initAdapter(int module, boolean isPending);

        void showDocumentData(List<DocumentBean> mData);

        void setEmptyText(String text);

        void setCanLoadMore(boolean canLoadMore);

        void StopRefresh();

        void showRefresh();

        void setSwipeRefreshColor(int i, int color, int selectBlue);

        void showList();

        void hideList();
    }

    public DocumentListPresenter(DocumentListView view) {
        this.view = view;
    }

    /**
     * A null or empty reply gives a new empty list. Otherwise Gson parses a JSON array of
     * DocumentBean, and the TypeToken keeps the element type that List.class alone would lose.
     */
    final List parseDocuments(String string) {
        List<DocumentBean> mData = new ArrayList<>();
        Type listType = new TypeToken<List<DocumentBean>>() {
        }.getType();
        if (!TextUtils.isEmpty(string)) {
            mData = gson.fromJson(string, listType);
        }
        return mData;
    }

    List sortDocuments(String type, List list) {
        return sortByFkNode(type, list);
    }

    /**
     * 合并两个列表，list1 为空时直接返回 list2
     */
    static List mergeLists(List list1, List list2) {
        // Three cases. With both lists non-empty, list2 is appended into list1 in place, so sizes
        // 2 and 3 give list1 holding 5. With list1 empty, list2 is returned. With list2 empty,
        // list1 is returned unchanged.
        if (list1.size() > 0
                && list2.size() > 0) {
            list1.addAll(list2);
        } else if (list1.size() <= 0
                && list2.size() > 0) {
            list1 = list2;
        }
        return list1;
    }

    /**
     * Same rules as mergeLists: list1 is changed in place when both lists are non-empty.
     */
    static List concatLists(List list1, List list2) {
        if (list1.size() > 0
                && list2.size() > 0) {
            list1.addAll(list2);
        } else if (list1.size() <= 0
                && list2.size() > 0) {
            list1 = list2;
        }
        return list1;
    }

    /**
     * After this, any method that calls view throws NullPointerException, so no view callback may
     * run once unbound.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        view = null;
    }

    public void onLoadState(int module, int type) {
        // Only the document module builds the adapter. The other listed modules end loading and
        // show the empty state, and unlisted codes do nothing.
        switch (module) {
            case AppConstants.MODULE_LEAVE:
            case AppConstants.MODULE_NOTICE:
            case AppConstants.MODULE_WORK:
            case AppConstants.MODULE_APPLY:
            case AppConstants.MODULE_REPAIR:
            case AppConstants.MODULE_EMAIL:
                view.HideLoading();
                view.ShowLoadingEmpty();
                break;
            case AppConstants.MODULE_DOCUMENT:
                view.setEmptyText(app.getString(R.string.no_document));
                view.setCanLoadMore(false);
                // Type 0 builds the pending adapter and type 1 the other one. Any other type sets
                // only the empty text and the load-more flag.
                if (type == 0) {
                    view.initAdapter(module, true);
                } else if (type == 1) {
                    view.initAdapter(module, false);
                }
                break;
        }
    }

    public void applySwipeColors() {
        // Arguments in order: the toolbar colour, the wait-issue colour and the font value colour,
        // each resolved from resources.
        view.setSwipeRefreshColor(app.getResources().getColor(R.color.toolbar_color), app.getResources().getColor(R.color.document_wait_issue), app.getResources().getColor(R.color.font_value));
    }

    public void onRefreshState(int module, int type) {
        // The indicator is shown before the switch, so the other modules show it and stop it at
        // once.
        view.showRefresh();
        switch (module) {
            case AppConstants.MODULE_LEAVE:
            case AppConstants.MODULE_NOTICE:
            case AppConstants.MODULE_WORK:
            case AppConstants.MODULE_APPLY:
            case AppConstants.MODULE_REPAIR:
            case AppConstants.MODULE_EMAIL:
                view.StopRefresh();
                break;

            case AppConstants.MODULE_DOCUMENT:
                if (type == 0) {
                    loadAllDocuments("todolist_out", "todolist_in", "todolist_Doc");
                } else if (type == 1) {
                    loadAllDocuments("runing_out", "runing_in", "runing_Doc");
                }
                break;
        }
    }

    /**
     * 按节点编号升序排序，待办类型用 FK_Node，其它用 FK_Node_Second
     */
    private List<DocumentBean> sortByFkNode(final String type, final List<DocumentBean> list) {
        // Lists of zero or one item are returned as they are. Larger lists are sorted in place and
        // that same list is returned.
        if (list.size() > 1) {
            Collections.sort(list, new Comparator() {
                public int compareNodes(DocumentBean bean1, DocumentBean bean2) {
                    int useFirstNode = 0;
                    if ("todolist_in".equals(type) || "todolist_out".equals(type)) {
                        useFirstNode = 1;
                    }
                    int a = Integer.parseInt((useFirstNode != 0) ? bean1.getFK_Node() : bean1.getFK_Node_Second());
                    int b = Integer.parseInt((useFirstNode != 0) ? bean2.getFK_Node() : bean2.getFK_Node_Second());
                    // Ascending order: with nodes "3" and "7", a=3 and b=7 give -1, so the first
                    // bean sorts first.
                    return (a > b) ? 1 : (a == b) ? 0 : -1;
                }


                @Override
                public int compare(Object o1, Object o2) {
                    return compareNodes((DocumentBean) o1, (DocumentBean) o2);
                }
            });
        }
        return list;
    }

    private Observable<List<DocumentBean>> loadDocuments(String route) {
        // Posts the route with the stored "id" on the IO scheduler. The reply then passes through
        // DocReplyFunc and is parsed into a list.
        return apiService.postQoa(route, prefs.getString("id"))
                .subscribeOn(Schedulers.io())
                .map(DocReplyFunc.getInstance())
                .map(DocParseFunc.create(this));
    }

    private Observable<List<DocumentBean>> loadMergedDocuments(String inRoute, String docRoute) {
        // zipWith waits for one emission from each request before merging. An error in either
        // request fails the zipped result.
        return loadDocuments(inRoute).zipWith(
                loadDocuments(docRoute), DocMergeFunc.getInstance());
    }

    private void loadAllDocuments(String outRoute, String inRoute,
                                  String docRoute) {
        // The out list is paired with the merged in/doc list through DocConcatFunc, then sorted
        // using the out route. The subscription is added to the shared subscriptions.
        subscriptions.add(
                loadDocuments(outRoute)
                        .zipWith(
                                loadMergedDocuments(inRoute, docRoute),
                                DocConcatFunc.getInstance())
                        .map(DocSortFunc.create(this, outRoute))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(DocSuccessAction.create(this),
                                DocErrorAction.create(this)));
    }

    void onLoadSuccess(List list) {
        view.StopRefresh();
        view.HideLoading();
        // An empty result hides the list and shows the empty state. A non-empty one shows the list
        // and its data.
        if (list.size() == 0) {
            view.hideList();
            view.ShowLoadingEmpty();
        } else {
            view.showList();
            view.showDocumentData(list);
        }
    }

    void onLoadError(Throwable throwable) {
        // The error is only logged. The view then ends up in the same state as an empty result.
        com.orhanobut.logger.Logger.d(throwable.toString());

        view.StopRefresh();
        view.HideLoading();
        view.hideList();
        view.ShowLoadingEmpty();
    }
}
