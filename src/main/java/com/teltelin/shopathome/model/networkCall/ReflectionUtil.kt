package com.teltelin.shopathome.model.networkCall

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.HashMap

class ReflectionUtil(private val gson: Gson) {
    /**
     * This function is used to convert pojo class into map for api call
     * @param model the generated bean class
     * @return map contains parameter for api call
     */
    fun convertPojoToMap(model: Any): HashMap<String, String> {
        // Converts through JSON, so the keys follow the model's Gson field names. Read as a map of
        // strings, numbers and booleans keep their JSON text, so an id of 5 is "5", not 5.0.
        val jsonData = gson.toJson(model)
        return gson.fromJson(jsonData, object : TypeToken<HashMap<String, String>>() {}.type)
    }

    fun getEmptyParams(): HashMap<String, String> {
        return HashMap()
    }
}
