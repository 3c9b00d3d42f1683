/*
 * Keeps a DocumentListView for provideView and builds a DocumentListPresenter from a view alone;
 * unlike the other presenter modules here, createPresenter takes no RxBus.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.DocumentListPresenter;

public class RecFragmentModule {
    private DocumentListPresenter.DocumentListView view;

    public RecFragmentModule(DocumentListPresenter.DocumentListView view){
        this.view = view;
    }

    DocumentListPresenter.DocumentListView provideView(){return view;}

    DocumentListPresenter createPresenter(DocumentListPresenter.DocumentListView view){
        return new DocumentListPresenter(view);
    }
}
