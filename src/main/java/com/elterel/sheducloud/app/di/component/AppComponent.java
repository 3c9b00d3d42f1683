package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.presenter.BasePresenter;
import com.elterel.sheducloud.util.RxBus;

/**
 * Root graph. Child components read the shared RxBus through getApiService.
 */
public interface AppComponent {
    void injectApplication(EduCloudApplication EduCloudApplication);

    RxBus getApiService();

    void injectView(BasePresenter mePresenter);

}
