package com.sun.portal.portlet.elluminateportlet;

/**
 * Plain holder for one user's names, ID and login. Fields start null, and setters store values
 * unchanged without checking for empty or duplicate IDs.
 */
public class UserDetailsObject {

    /**
     * User First Name
     */
    private String user_f_name;

    /**
     * User Last Name
     */
    private String user_l_name;

    /**
     * User ID
     */
    private String user_ID;

    /**
     * User Login
     */
    private String user_login;

    /**
     * Get value for User First Name
     */
    public String getUserFirstName () {
        return user_f_name;
    }

    /**
     * Get value for User Last Name
     */
    public String getUserLastName () {
        return user_l_name;
    }

    /**
     * Get value for User ID
     */
    public String getUserID () {
        return user_ID;
    }

    /**
     * Get value for User Login
     */
    public String getUserLogin () {
        return user_login;
    }

    public void setUserFirstName (String u_f_name) {
        this.user_f_name = u_f_name;
    }

    public void setUserLastName (String u_l_name) {
        this.user_l_name = u_l_name;
    }

    public void setUserID (String u_ID) {
        this.user_ID = u_ID;
    }

    public void setUserLogin (String u_login) {
        this.user_login = u_login;
    }
}
