package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.DocumentListPresenter;

public class RecFragmentModule {
    private DocumentListPresenter.DocumentListView builder;

    public RecFragmentModule(DocumentListPresenter.DocumentListView builder){
        this.builder = builder;
    }

    DocumentListPresenter.DocumentListView provideBuilder(){return builder;}

    DocumentListPresenter createPresenter(DocumentListPresenter.DocumentListView builder){
        return new DocumentListPresenter(builder);
    }
}
