/*
 * Work option whose toString yields only workName, hiding id and workId.
 */
package com.quavalio.b.version.module

//工作
public class WorkModule(var id:Int,var workId:String,var workName:String){
    override fun toString(): String {
        return workName
    }
}
