// Stand-in for TapTap's SDK configuration: the client's id and token.
package com.tds.common.entities;

public class TapConfig {
    public String clientId;
    public String clientToken;
}
