/*
 * Plain holder for a user name and phone number, set and read through getters and setters with no
 * checks.
 */
package kaixin1.yinyue2.mdoel;

public class VResultBean {
    private String userName4;
    private String userPhone4;

    public String getUserName() {
        return userName4;
    }

    public void setUserName(String userName) {
        this.userName4 = userName;
    }

    public String getUserPhone() {
        return userPhone4;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone4 = userPhone;
    }
}
