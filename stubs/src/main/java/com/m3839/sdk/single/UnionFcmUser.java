// Stand-in for the 4399 (m3839) anti-addiction SDK (not served): the player the check accepted.
package com.m3839.sdk.single;

public class UnionFcmUser {
    private final String userId;
    private final String gameId;

    public UnionFcmUser(String userId, String gameId) {
        this.userId = userId;
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return "UnionFcmUser{userId=" + userId + ", gameId=" + gameId + "}";
    }
}
