package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.presenter.BasePresenter;
import com.elterel.sheducloud.util.RxBus;

/**
 * Root graph. Child components read the shared RxBus through getRxBus.
 */
public interface AppComponent {
    void injectApplication(EduCloudApplication EduCloudApplication);

    RxBus getRxBus();

    void injectPresenter(BasePresenter presenter);

}
