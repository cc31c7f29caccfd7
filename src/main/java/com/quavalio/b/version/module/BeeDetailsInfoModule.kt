/*
 * Holds one bee's profile as strings, plus its label and photo lists. Both helper checks treat
 * only the exact string "1" as true.
 */
package com.quavalio.b.version.module

class BeeDetailsInfoModule(
    var age: String,
    var beeId: String,
    var beeImg: String,
    var gender: String,
    var height: String,
    var identity: String,
    var introduce: String,
    var isBeeCert: String, // 1是否有蜂证
    var isBlack: String,
    var mobileNumber: String,
    var nickname: String,
    var serviceHours: String,
    var star: String,
    var weight: String,

    var labelList: List<LabelModule>,
    var photoList: List<PhotoModule>
) {
    /**
     * 判断当前是否是黑名单
     */
    fun isBlackFlagged() = "1" == isBlack

    /**
     * 判断蜜蜂是否有蜂证
     */
    fun isBeeCertified() = "1" == isBeeCert

}
