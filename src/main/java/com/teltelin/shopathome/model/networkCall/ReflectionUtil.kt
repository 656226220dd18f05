package com.teltelin.shopathome.model.networkCall

import com.google.gson.Gson

import java.util.HashMap

class ReflectionUtil(private val gson: Gson) {
    /**
     * This function is used to convert pojo class into map for api call
     * @param model the generated bean class
     * @return map contains parameter for api call
     */
    fun convertPojoToMap(model: Any): HashMap<String, String> {
        // Converts through JSON, so the keys follow the model's Gson field names. The HashMap cast
        // is unchecked.
        val jsonData = gson.toJson(model)
        return gson.fromJson(jsonData, HashMap::class.java) as HashMap<String, String>
    }

    fun getEmptyParams(): HashMap<String, String> {
        return HashMap()
    }
}
