/*
 * Holds login or registration results as strings and classifies them. loginOrReg "1" marks a
 * registered user, and "0" with nodeStatus COMPLETE marks an identified user. FIRST, SECOND and
 * THIRD each match exactly one nodeStatus value.
 */
package com.quavalio.b.version.module

class LoginModule(var accessToken: String
					,var loginOrReg: String
					,var nodeStatus: String
					,var merchantName: String
					,var facadePath: String
                    ,var mobileNumber: String
					,var encryptMobileNumber: String
					,var isExist: String
					,var accountStatus: String
					,var alipayAccount: String
                    ,var principalName: String
                    ,var isAuthentic: String){
    fun isRegUser(): Boolean {
		return loginOrReg.isNotEmpty() && loginOrReg == "1"
	}

	fun isIdentifiedUser(): Boolean {
		// Both checks must hold, so COMPLETE paired with loginOrReg "1" gives false.
		return loginOrReg == "0" && nodeStatus == "COMPLETE"
	}

	fun isIdentifyFirst(): Boolean{
		return nodeStatus == "FIRST"
	}

	fun isIdentifySecond(): Boolean{
		return nodeStatus == "SECOND"
	}

	fun isIdentifyThird(): Boolean{
		return nodeStatus == "THIRD"
	}
}
