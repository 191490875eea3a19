/*
 * Stand-in for the native library Native_Verifier that natives.NativeUtils loads. It holds a DES
 * key of its own and makes the request's verify string: an FNV-1a hash of the given characters,
 * as 8 hex digits. The stand-in server in stubs/java/standin checks requests with the same two.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL
Java_com_velralio_bustickets_natives_NativeUtils_getReqDESKey(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, "StandIn8");
}

JNIEXPORT jstring JNICALL
Java_com_velralio_bustickets_natives_NativeUtils_getVerifyString(JNIEnv *env, jclass cls,
                                                                 jobjectArray parts)
{
    uint32_t hash = 2166136261u;
    jsize count = parts == NULL ? 0 : (*env)->GetArrayLength(env, parts);
    char digest[9];

    for (jsize i = 0; i < count; i++) {
        jstring part = (jstring) (*env)->GetObjectArrayElement(env, parts, i);
        if (part == NULL) {
            continue;
        }
        const char *chars = (*env)->GetStringUTFChars(env, part, NULL);
        for (const char *c = chars; *c; c++) {
            hash = (hash ^ (unsigned char) *c) * 16777619u;
        }
        (*env)->ReleaseStringUTFChars(env, part, chars);
        (*env)->DeleteLocalRef(env, part);
    }
    snprintf(digest, sizeof digest, "%08x", hash);
    return (*env)->NewStringUTF(env, digest);
}
