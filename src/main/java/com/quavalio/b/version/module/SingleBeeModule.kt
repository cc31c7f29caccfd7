package com.quavalio.b.version.module

//职业详情
class SingleBeeModule (
        var actualSalary: String,
        var beLate: String,
        var deduction: String,
        var totalSalary: String)
