package com.quavalio.b.version.module

//撤回理由
class ReasonModule (
        var reasonId:String = "",
        var reasonName:String = "",
        var isChecked:Boolean = false
)
