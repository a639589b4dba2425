// Stand-in for the 5144wan channel SDK's payment model, which no registry serves.
package sdk.newsdk.com.juhesdk.model;

public class JuhePayModel {

    private String other;
    private String money;
    private String goodid;
    private String goodname;
    private String roleid;
    private String rolename;
    private String curcode;

    public void setOther(String other) {
        this.other = other;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setCurcode(String curcode) {
        this.curcode = curcode;
    }

    @Override
    public String toString() {
        return "other=" + other + " money=" + money + " goodid=" + goodid + " goodname=" + goodname
                + " roleid=" + roleid + " rolename=" + rolename + " curcode=" + curcode;
    }
}
