/*
 * Declares seven void callback methods, with a overloaded for an int code or an a value.
 */
package com.google.android.gms.ads.reward;

public interface c {
    void a(int errorCode);
    void a(a reward);
    void c();
    void d();
    void e();
    void j_();
    void k_();
}
