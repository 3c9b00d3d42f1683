package com.elterel.sheducloud;

import android.content.res.Resources;
import android.graphics.drawable.DrawableInflater;
import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Under Robolectric the system class loader holds the uninstrumented android-all, whose classes are
 * not the sandbox's and whose natives are unlinked. Two library paths ask it for framework classes;
 * these shadows (registered in robolectric.properties) answer from the sandbox instead.
 */
public class SystemClassLoaderShadows {
    /** RxJava's check for Android loads android.os.Build$VERSION through the system class loader. */
    @Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
    public static class PlatformDependentShadow {
        @Implementation
        protected static int resolveAndroidApiVersion() {
            return Build.VERSION.SDK_INT;
        }
    }

    /** AppCompat's TintResources uses the old Resources constructor, which inflates drawables through it. */
    @Implements(DrawableInflater.class)
    public static class DrawableInflaterShadow {
        @RealObject private DrawableInflater real;

        @Implementation
        protected void __constructor__(Resources res, ClassLoader classLoader) {
            Shadow.invokeConstructor(DrawableInflater.class, real, ClassParameter.from(Resources.class, res),
                    ClassParameter.from(ClassLoader.class, DrawableInflater.class.getClassLoader()));
        }
    }
}
