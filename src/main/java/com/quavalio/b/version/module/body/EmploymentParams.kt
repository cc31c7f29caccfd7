package com.quavalio.b.version.module.body

//工作总览
class EmploymentParams(
        var year: String,
        var month : String
)
