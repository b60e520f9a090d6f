package com.pelritec.shiguang.utils

/**
 * 打开密码登录弹窗的默认回调
 */
val PwdLoginEmptyCallback = {}
