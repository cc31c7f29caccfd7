/*
 * Sex option whose toString yields only sexName, hiding id and sexValue.
 */
package com.quavalio.b.version.module

//性别
public class SexModule(var id:Int,var sexName:String,var sexValue:String){
    override fun toString(): String {
        return sexName
    }
}
