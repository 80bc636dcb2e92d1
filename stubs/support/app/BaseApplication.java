/*
 * Stand-in for the base Application class that MyApplication extends; the library is not served.
 */
package support.app;

import android.app.Application;

public class BaseApplication extends Application {
}
