/*
 * Heart-zone strength uploads as a fixed string, and every other type uploads its type field as
 * text.
 */
package cool.dingstock.running.ui.training.create.data

// 自定义类型到服务器类型的映射
fun TrainStrengthType.getUploadType():String{

    return if(this == TrainStrengthType.HeartZone){
        "heartrate"
    }else{
        this.type.toString()
    }

}
