// Stand-in for the RxHttp entry class (i.f.i.p) that RxHttp's annotation processor generates;
// RxHttp is not served. Requests go to ApiConfig.baseUrl, the app's default domain.
package i.f.i;

public class p {

    /** A form POST to the path under the default domain. */
    public static r n(String path) {
        return new r(path);
    }
}
