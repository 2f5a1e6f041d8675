/*
 * Stand-in for the attribution SDK's (Adjust) attribution, under the obfuscated names the app
 * reads. Every field starts null: an organic install.
 */
package com.adjust.sdk;

public class f {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String h;
}
