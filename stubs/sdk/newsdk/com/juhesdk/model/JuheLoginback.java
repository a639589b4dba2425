// Stand-in for the 5144wan channel SDK's login result, which no registry serves.
package sdk.newsdk.com.juhesdk.model;

public class JuheLoginback {

    private final String uname;
    private final String uid;
    private final String token;

    public JuheLoginback(String uname, String uid, String token) {
        this.uname = uname;
        this.uid = uid;
        this.token = token;
    }

    public String getUname() {
        return uname;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
