/*
 * Stand-in for the native DRM library "lstsec" that LstDrmv2Module loads (the real component
 * can't be had). Licence work always refuses: getDRMRequest, getSignedUrlToken, decryptLicense
 * and encryptLicense return null and setCurrentLicense a failure code. The proxy part starts and
 * stops at once; startProxyPlay asks LstDrmv2Module.fetchData for the url with a player's Host
 * header, as the real proxy does when a player asks, and returns a proxy url on 127.0.0.1.
 * handleFetchResponse keeps what it is handed in the folder that LSTSEC_OUT names: each
 * response's JSON as a line of responses.jsonl, its content path as a line of paths.txt, and the
 * bytes, in order, in body.bin. The buffer is never full.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define PROXY_RET_SUCCESS 0
#define PROXY_RET_FAILED 1
#define BUFFER_NOT_FULL 1
#define PROXY_PORT 19090

static int next_request_id = 1;

static FILE *open_out(const char *name) {
    const char *dir = getenv("LSTSEC_OUT");
    char path[4096];
    if (dir == NULL) return NULL;
    snprintf(path, sizeof path, "%s/%s", dir, name);
    return fopen(path, "ab");
}

JNIEXPORT jint JNICALL Java_com_zalvotor_lstdrmv2_LstDrmv2Module_startProxyServer(JNIEnv *env, jclass cls) {
    return PROXY_RET_SUCCESS;
}

JNIEXPORT jint JNICALL Java_com_zalvotor_lstdrmv2_LstDrmv2Module_stopProxyServer(JNIEnv *env, jclass cls) {
    return PROXY_RET_SUCCESS;
}

JNIEXPORT jint JNICALL Java_com_zalvotor_lstdrmv2_LstDrmv2Module_stopProxyPlay(JNIEnv *env, jclass cls) {
    return PROXY_RET_SUCCESS;
}

JNIEXPORT jstring JNICALL Java_com_zalvotor_lstdrmv2_LstDrmv2Module_startProxyPlay(JNIEnv *env, jclass cls, jstring url) {
    jclass json_class = (*env)->FindClass(env, "org/json/JSONObject");
    jmethodID init = (*env)->GetMethodID(env, json_class, "<init>", "()V");
    jmethodID put_string = (*env)->GetMethodID(env, json_class, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;");
    jmethodID put_int = (*env)->GetMethodID(env, json_class, "put", "(Ljava/lang/String;I)Lorg/json/JSONObject;");
    jmethodID to_string = (*env)->GetMethodID(env, json_class, "toString", "()Ljava/lang/String;");
    jmethodID fetch = (*env)->GetStaticMethodID(env, cls, "fetchData", "(Ljava/lang/String;)V");
    jobject request = (*env)->NewObject(env, json_class, init);
    int request_id = next_request_id++;
    char proxy_url[128];

    (*env)->CallObjectMethod(env, request, put_string, (*env)->NewStringUTF(env, "method"), (*env)->NewStringUTF(env, "GET"));
    (*env)->CallObjectMethod(env, request, put_string, (*env)->NewStringUTF(env, "url"), url);
    (*env)->CallObjectMethod(env, request, put_int, (*env)->NewStringUTF(env, "requestId"), request_id);
    (*env)->CallObjectMethod(env, request, put_int, (*env)->NewStringUTF(env, "messageId"), 1);
    jobject headers = (*env)->NewObject(env, json_class, init);
    snprintf(proxy_url, sizeof proxy_url, "127.0.0.1:%d", PROXY_PORT);
    (*env)->CallObjectMethod(env, headers, put_string, (*env)->NewStringUTF(env, "Host"), (*env)->NewStringUTF(env, proxy_url));
    (*env)->CallObjectMethod(env, request, put_string, (*env)->NewStringUTF(env, "headers"), headers);
    (*env)->CallStaticVoidMethod(env, cls, fetch, (*env)->CallObjectMethod(env, request, to_string));
    if ((*env)->ExceptionCheck(env)) return NULL;

    snprintf(proxy_url, sizeof proxy_url, "http://127.0.0.1:%d/play/%d", PROXY_PORT, request_id);
    return (*env)->NewStringUTF(env, proxy_url);
}

JNIEXPORT jint JNICALL Java_com_zalvotor_lstdrmv2_LstDrmv2Module_setCurrentLicense(JNIEnv *env, jclass cls,
        jint school_id, jint student_id, jint lesson_or_question_id, jstring license, jstring content_path) {
    return PROXY_RET_FAILED;
}

JNIEXPORT jint JNICALL Java_com_zalvotor_lstdrmv2_LstDrmv2Module_handleFetchResponse(JNIEnv *env, jclass cls,
        jstring json, jbyteArray buff, jint buff_read, jint buff_start, jint mtype, jint school_id,
        jint student_id, jstring content_path, jint buff_offset) {
    FILE *responses = open_out("responses.jsonl");
    const char *text = (*env)->GetStringUTFChars(env, json, NULL);
    if (responses != NULL) {
        fprintf(responses, "%s\n", text);
        fclose(responses);
    }
    (*env)->ReleaseStringUTFChars(env, json, text);
    FILE *paths = open_out("paths.txt");
    if (paths != NULL) {
        const char *path = content_path == NULL ? NULL : (*env)->GetStringUTFChars(env, content_path, NULL);
        fprintf(paths, "%s\n", path == NULL ? "null" : path);
        if (path != NULL) (*env)->ReleaseStringUTFChars(env, content_path, path);
        fclose(paths);
    }
    if (buff != NULL && buff_read > 0) {
        FILE *body = open_out("body.bin");
        jbyte *bytes = (*env)->GetByteArrayElements(env, buff, NULL);
        if (body != NULL) {
            fwrite(bytes + buff_offset, 1, (size_t) buff_read, body);
            fclose(body);
        }
        (*env)->ReleaseByteArrayElements(env, buff, bytes, JNI_ABORT);
    }
    return PROXY_RET_SUCCESS;
}

JNIEXPORT jint JNICALL Java_com_zalvotor_lstdrmv2_LstDrmv2Module_getBufferState(JNIEnv *env, jclass cls, jint request_id, jint message_id) {
    return BUFFER_NOT_FULL;
}

JNIEXPORT jstring JNICALL Java_com_zalvotor_lstdrmv2_LstDrmv2Module_getDRMRequest(JNIEnv *env, jclass cls,
        jint school_id, jint student_id, jint course_id, jint consumption_id, jint course_mock_id,
        jint lesson_or_question_id, jstring name, jint type, jint license_count, jstring message_type,
        jstring lr_token, jstring app_type, jstring enc_mode, jint lic_id, jstring token, jint is_persistent,
        jstring qr_token) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_zalvotor_lstdrmv2_LstDrmv2Module_getSignedUrlToken(JNIEnv *env, jclass cls,
        jint school_id, jint student_id, jint course_id, jint consumption_id, jint lesson_or_question_id,
        jint device_type, jstring app_version, jstring instance_id) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_zalvotor_lstdrmv2_LstDrmv2Module_decryptLicense(JNIEnv *env, jclass cls, jstring license) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_zalvotor_lstdrmv2_LstDrmv2Module_encryptLicense(JNIEnv *env, jclass cls, jstring license) {
    return NULL;
}
