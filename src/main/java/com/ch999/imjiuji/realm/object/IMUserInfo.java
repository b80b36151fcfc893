/*
 * Plain holder of an IM user's ids, names and avatar value.
 */
package com.ch999.imjiuji.realm.object;

public class IMUserInfo {
    public String uid;
    public String username;
    public String nickname;
    public String avatar;
}
