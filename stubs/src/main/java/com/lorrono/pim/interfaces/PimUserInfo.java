/*
 * Stand-in for the groupware client library (jPIM): the sign-in settings of a container's user.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimUserInfoParameter;

public interface PimUserInfo {

    void set(PimUserInfoParameter parameter, String value);
}
