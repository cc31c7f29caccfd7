/*
 * Plain mutable holder of four string values, with no parsing or checks.
 */
package com.quavalio.b.version.module

class EmploymentModule(var billNumber: String, var employmentDuration: String, var employmentNumber: String, var expendSum: String)
