/*
 * libAlat: the native half of com.m23.qitakomgrosir.utils.Tools.
 *
 * getbase() gives the URL every command is posted to, getKey() the AES key of the auth-23 header
 * and of the WebSocket r2 field. Neither value is built in: each is read, on every call, from a
 * Java system property (alat.base, alat.key) or, when that is unset or empty, from the environment
 * (ALAT_BASE, ALAT_KEY), so the build or the test run points the app at its server. With neither
 * set, the call throws IllegalStateException naming both.
 *
 * Build (Arm or x86 alike, on the build host):
 *   gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *       -o target/native/libAlat.so src/main/c/alat.c
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring read_setting(JNIEnv *env, const char *property, const char *variable)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) {
        return NULL;
    }
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                       "(Ljava/lang/String;)Ljava/lang/String;");
    if (get_property == NULL) {
        return NULL;
    }
    jstring name = (*env)->NewStringUTF(env, property);
    if (name == NULL) {
        return NULL;
    }
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get_property, name);
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    if (value != NULL && (*env)->GetStringLength(env, value) > 0) {
        return value;
    }
    const char *from_environment = getenv(variable);
    if (from_environment != NULL && from_environment[0] != '\0') {
        return (*env)->NewStringUTF(env, from_environment);
    }
    jclass error = (*env)->FindClass(env, "java/lang/IllegalStateException");
    if (error != NULL) {
        char message[160];
        snprintf(message, sizeof message, "libAlat: set the system property %s or the environment variable %s",
                 property, variable);
        (*env)->ThrowNew(env, error, message);
    }
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_m23_qitakomgrosir_utils_Tools_getbase(JNIEnv *env, jobject self)
{
    (void) self;
    return read_setting(env, "alat.base", "ALAT_BASE");
}

JNIEXPORT jstring JNICALL
Java_com_m23_qitakomgrosir_utils_Tools_getKey(JNIEnv *env, jobject self)
{
    (void) self;
    return read_setting(env, "alat.key", "ALAT_KEY");
}
