/*
 * Stand-in for the Cocos2d-x engine's native library libcocos2dcpp, which is not rebuilt here.
 * It holds only the JNI functions that com.CCDialog declares; they do nothing.
 */
void Java_com_CCDialog_nativeOnOK(void *env, void *cls) {
}

void Java_com_CCDialog_nativeOnCancel(void *env, void *cls) {
}
