/*
 * Models a chat completion response read from JSON; each Choice carries both a streaming delta and
 * a whole message, and only the delta has reasoning_content.
 */
package com.weltetra.wslib

data class DoubaoResult(
    val choices: List<Choice>?,
    val created: Int,
    val id: String,
    val model: String
) {
    data class Choice(
        val delta: Delta,
        val index: Int,
        val message: Message
    )

    data class Message(
        val content: String,
        val role: String
    )

    data class Delta(
        val content: String,
        val reasoning_content: String,
        val role: String
    )
}
