/* Stand-in for the key material of the app's native library "nativelib" (the real .so is not in the tree).
 * The only copy of the stand-in 3DES key (24 bytes) and CBC IV (8 bytes): nativelib.c hands them to
 * SecurityUtil, and the backend stand-in (stubs/server) takes them from SecurityUtil. */
#define STAND_IN_SECRET_KEY "StandInKey3DES4JingChe24"
#define STAND_IN_IV "StdIn8IV"
