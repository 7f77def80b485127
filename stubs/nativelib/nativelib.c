/* Stand-in for the app's JNI library "nativelib" (libnativelib.so), loaded by
 * com.velsario.carlicense.utils.SecurityUtil: it returns the stand-in 3DES key and IV from stand_in_key.h. */
#include <jni.h>
#include "stand_in_key.h"

JNIEXPORT jstring JNICALL
Java_com_velsario_carlicense_utils_SecurityUtil_secretKeyFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, STAND_IN_SECRET_KEY);
}

JNIEXPORT jstring JNICALL
Java_com_velsario_carlicense_utils_SecurityUtil_ivFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, STAND_IN_IV);
}
