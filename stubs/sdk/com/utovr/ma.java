// Stand-in for UtoVR's toolbar visibility listener as the app names it (com.utovr.ma).
package com.utovr;

public interface ma {
    void a(int visibility);
}
