/*
 * Builds the JSON body for a chat request: createJson wraps one text string in a single user
 * Message holding one text part, sets stream, and serializes the whole DoubaoRequestBody with
 * JUtils.GSON(), so the reasoning_effort, model and user defaults are sent too.
 */
package com.weltetra.wslib

import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.NetConfig

data class DoubaoRequestBody(
    val messages: List<Message>?,
    val stream: Boolean = true,
    val reasoning_effort: String = "minimal",
    val model: String = "doubao-seed-1-6-251015",
    val user: String = NetConfig.getInstance()?.userId() ?: ""
) {

    companion object {
        /**
         * 创建请求json字符串
         * @param content 输入文本
         * @param stream 是否流式
         */
        fun createJson(content: String, stream: Boolean = true): String {
            return JUtils.GSON().toJson(
                DoubaoRequestBody(
                    messages = listOf(
                        Message(
                            content = listOf(
                                MessageContent(
                                    text = content
                                )
                            )
                        )
                    ),
                    stream = stream
                )
            )
        }
    }

    data class Message(
        val role: String? = "user",
        val content: List<Content>?,
    )

    /**
     * Each subclass fixes type through this constructor, so a serialized part is tagged as text or
     * image_url.
     */
    open class Content(val type: String)
    data class ImgMessageContent(
        val image_url: String? = null
    ): Content("image_url")
    data class MessageContent(
        val text: String
    ): Content("text")


    data class Thinking(
        val type: String = "disabled"
    )
}
