/*
 * Runs a family of three-argument suspend blocks from one class, with caseIndex choosing the case.
 * The cases combine state values, send bundle or string events to a LazyHolder, report failed
 * network receives, emit a logged error as a failed Result, convert request and response bodies,
 * and run user blocks or an ad result handler against a task's context. invoke never runs the
 * current instance: it builds a new FlowLambda bound to the caller's continuation, copies its
 * arguments and the stored payload into first and second, and calls invokeSuspend. invokeSuspend
 * is a two-state machine. Label 0 does the work and sets label 1 before any call that may suspend;
 * label 1 only rethrows a failure carried by the resumed result.
 */
package app.flow

import android.os.Bundle
import app.body.RequestData
import app.body.StringContent
import app.call.ClientCall
import app.client.NetworkClient
import app.content.ContentBuilder
import app.coroutines.ContinuationTask
import app.coroutines.SuspendBlock
import app.coroutines.SuspendState.COROUTINE_SUSPENDED
import app.coroutines2.FlowCollector2
import app.events.HandlerRegistry
import app.events.ResponseEventKeys
import app.feedback.BundleEvent
import app.feedback.LazyHolder
import app.feedback.StringEvent
import app.handlers.HandlerCalls
import app.http.HeaderLists
import app.http.HeadersOwner
import app.http.MimeType
import app.http.MimeTypes
import app.input.AdEvent
import app.jobs.JobKeys
import app.request.RequestBuilder
import app.response.TableItem
import app.results.ResultChecks
import app.store.LambdaDispatcher
import app.streams.StreamSourceAdapter
import app.transform.ByteArrayContent
import app.transform.ReadChannelContent
import app.transform.TransformLog
import app.util.AppLogger
import io.ktor.utils.io.ByteReadChannel
import java.io.InputStream
import kotlin.coroutines.Continuation

/**
 * arity is handed to SuspendBlock. caseIndex fixes which branch both invoke and invokeSuspend
 * take, and it cannot change after construction.
 */
class FlowLambda(
    arity: Int,
    val caseIndex: Int,
    completion: Continuation<Any?>?,
) : SuspendBlock(arity, completion), Function3<Any?, Any?, Continuation<Any?>, Any?> {

    /**
     * label is 0 before the first step and 1 once a call that may suspend has started.
     * invokeSuspend throws on any other value.
     */
    var label: Int = 0
    /**
     * first and second hold the arguments for the current case, and their types depend on
     * caseIndex. In case 5, for example, first is a ContinuationTask and second is the request
     * body.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * Builds a case 9 block. The else branches treat any caseIndex outside 0 to 8 the same way.
     */
    constructor(stream: LambdaDispatcher, handler: AdResultHandler, completion: Continuation<Any?>?) : this(3, 9, completion) {
        first = stream
        second = handler
    }

    /**
     * Stores a payload in second for cases whose extra value is fixed when the block is created,
     * such as the Bundle in case 1 or the Function4 in case 7. invoke fills first later.
     */
    constructor(payload: Any?, completion: Continuation<Any?>?, index: Int) : this(3, index, completion) {
        second = payload
    }

    /**
     * p3 becomes the completion of the new instance. When that instance resumes after suspension,
     * its result therefore flows back to whoever called invoke.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val collector = p1 as FlowCollector2
                val values = p2 as Array<*>
                val lambda = FlowLambda(3, 0, p3)
                lambda.first = collector
                lambda.second = values
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                // Cases 1 and 2 take the LazyHolder from p2 and ignore p1. The Bundle or String
                // comes from this instance's second.
                val lambda = FlowLambda(second as Bundle, p3, 1)
                lambda.first = p2
                return lambda.invokeSuspend(Unit)
            }
            2 -> {
                val lambda = FlowLambda(second as String, p3, 2)
                lambda.first = p2
                return lambda.invokeSuspend(Unit)
            }
            3 -> {
                // Case 3 takes the ContinuationTask from p1 and keeps the NetworkClient already
                // held in second.
                val lambda = FlowLambda(second as NetworkClient, p3, 3)
                lambda.first = p1
                return lambda.invokeSuspend(Unit)
            }
            4 -> {
                val lambda = FlowLambda(3, 4, p3)
                lambda.first = p1
                lambda.second = p2
                return lambda.invokeSuspend(Unit)
            }
            5 -> {
                val lambda = FlowLambda(3, 5, p3)
                lambda.first = p1
                lambda.second = p2
                return lambda.invokeSuspend(Unit)
            }
            6 -> {
                val lambda = FlowLambda(3, 6, p3)
                lambda.first = p1
                lambda.second = p2
                return lambda.invokeSuspend(Unit)
            }
            7 -> {
                val lambda = FlowLambda(second as Function4<*, *, *, *, *>, p3, 7)
                lambda.first = p1
                return lambda.invokeSuspend(Unit)
            }
            8 -> {
                val lambda = FlowLambda(second as Function2<*, *, *>, p3, 8)
                lambda.first = p1
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                // The fallback case ignores p1 and p2 and copies this instance's dispatcher and
                // handler into a new block.
                val coroutine = FlowLambda(first as LambdaDispatcher, second as AdResultHandler, p3)
                return coroutine.invokeSuspend(Unit)
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val collector = this.first as FlowCollector2
                    val values = this.second as Array<StateValue?>

                    // Emit the first value that differs from the default one
                    var nonDefault: StateValue? = null
                    for (j in values.indices) {
                        val elem = values[j]
                        if (elem != StateValues.DEFAULT) {
                            nonDefault = elem
                            break
                        }
                    }
                    // For values [DEFAULT, a, b] the loop stops at a and a is emitted. For an
                    // empty array, or one holding only DEFAULT entries, nonDefault stays null and
                    // DEFAULT itself is emitted.
                    val emitValue = nonDefault ?: StateValues.DEFAULT
                    // label is set before emit so that, if emit suspends, resumption enters the
                    // label 1 branch, which only checks the result for a failure.
                    this.label = 1
                    if (collector.emit(emitValue, this) == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                if (this.label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val holder = this.first as LazyHolder
                    val bundle = this.second as Bundle
                    this.label = 1
                    // The event wraps the stored Bundle. If send suspends, its outcome arrives
                    // later through the label 1 branch.
                    if (holder.send(BundleEvent(bundle), this) == suspended) return suspended
                    return Unit
                }
                if (this.label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            2 -> {
                if (this.label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val holder = this.first as LazyHolder
                    val text = this.second as String
                    this.label = 1
                    if (holder.send(StringEvent(text), this) == suspended) return suspended
                    return Unit
                }
                if (this.label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            3 -> {
                val continuationTask: ContinuationTask
                var response: Any?
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        continuationTask = this.first as ContinuationTask
                    }
                    1 -> continuationTask = this.first as ContinuationTask
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both the first proceed call and the resumed path sit inside the try. A failure
                // delivered on resume, or a response that is not a TableItem, therefore also
                // reaches the reporting branch.
                try {
                    if (this.label == 0) {
                        // first is rewritten with the same task so that the label 1 branch can
                        // read it back after resumption.
                        this.first = continuationTask
                        this.label = 1
                        response = continuationTask.proceed(this)
                        if (response == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        response = result
                    }
                    // The cast only checks the response type. The value itself is discarded, and
                    // the block completes with Unit.
                    response as TableItem
                    return Unit
                } catch (e: Throwable) {
                    // Report the failed receive, then rethrow
                    val monitor = (this.second as NetworkClient).monitor
                    (continuationTask.context as ClientCall).response()
                    // Handlers registered under RECEIVE_FAILED in the client's monitor are
                    // dispatched first, and then the original throwable is rethrown unchanged.
                    HandlerCalls.dispatch((monitor.handlers as HandlerRegistry).get(ResponseEventKeys.RECEIVE_FAILED))
                    throw e
                }
            }
            4 -> {
                if (this.label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val collector = this.first as FlowCollector2
                    val error = this.second as Throwable
                    // The error is logged with the tag taken from the collector and then emitted
                    // downstream as Result.failure. The collector receives the failure as a value
                    // rather than as an exception.
                    AppLogger.log(4, "networkCacheFlow", error, AppLogger.tagOf(collector))
                    // Both fields are cleared before emit, so a suspended block no longer holds
                    // the collector or the error.
                    this.first = null
                    this.second = null
                    this.label = 1
                    if (collector.emit(Result.failure<Any?>(error), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return Unit
                } else if (this.label == 1) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            5 -> {
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val continuationTask3 = this.first as ContinuationTask
                        val requestBody = this.second
                        val requestBuilder = continuationTask3.context
                        val headers = (requestBuilder as RequestBuilder).headers
                        val headerNames = HeaderLists.NAMES
                        if (headers.get("Accept") == null) {
                            requestBuilder.headers.append("Accept", "*/*")
                        }
                        val contentType: MimeType? = AppLogger.contentType(requestBuilder as HeadersOwner)
                        // The body is mapped by its runtime type. A String uses the builder's
                        // content type, or MimeTypes.DEFAULT when none is set. Byte arrays,
                        // channels and streams keep the content type even if it is null.
                        // RequestData passes through unchanged, and any other type yields null.
                        val requestData: RequestData? = when (requestBody) {
                            is String -> StringContent(requestBody, contentType ?: MimeTypes.DEFAULT)
                            is ByteArray -> ByteArrayContent(contentType, requestBody)
                            is ByteReadChannel -> ReadChannelContent(continuationTask3, contentType, requestBody)
                            is RequestData -> requestBody
                            is InputStream -> ReadChannelContent(requestBuilder, contentType, requestBody)
                            else -> null
                        }
                        // A null mapping, or a content whose own type is null, ends the block with
                        // Unit without calling proceedWith, and the headers are not touched
                        // further.
                        if (requestData == null || requestData.contentType() == null) {
                            return Unit
                        }
                        val headerValues = requestBuilder.headers.values as MutableMap<Any?, Any?>
                        // This is reached only when the new content reports a non-null type; the
                        // Content-Type entry is then removed from the builder's header map.
                        headerValues.remove("Content-Type")
                        val logger = TransformLog.logger
                        // requestBody is non-null here, because a null body falls into the else
                        // mapping and returns above.
                        logger.write("Transformed with default transformers request body for " + requestBuilder.url + " from " + requestBody!!::class)
                        this.first = null
                        this.label = 1
                        if (continuationTask3.proceedWith(requestData, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val continuationTask4 = this.first as ContinuationTask
                        var bodyCheckResult = this.second as TableItem
                        val type = bodyCheckResult.type
                        val body = bodyCheckResult.body
                        // Only a ByteReadChannel body whose requested type is InputStream is
                        // converted. The channel is wrapped by StreamSourceAdapter with argument
                        // 2, that adapter is wrapped again with argument 3, and the new TableItem
                        // keeps the original type. Any other body ends with Unit without
                        // proceedWith.
                        if (body is ByteReadChannel && type.kotlinClass == InputStream::class) {
                            val job = (continuationTask4.context as ClientCall).coroutineContext().get(JobKeys.JOB)
                            val adapter = StreamSourceAdapter(body, 2)
                            bodyCheckResult = TableItem(type, StreamSourceAdapter(adapter, 3))
                            this.first = null
                            this.label = 1
                            if (continuationTask4.proceedWith(bodyCheckResult, this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                if (this.label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val continuationTask = this.first as ContinuationTask
                    val block = this.second as Function4<Any?, Any?, Any?, Any?, Any?>
                    // A new ContentBuilder is created for every run and passed as the first
                    // argument. It is followed by the task's context and subject, with this block
                    // as the continuation, so a suspending block resumes through label 1.
                    val builder = ContentBuilder()
                    val context = continuationTask.context
                    val subject = continuationTask.subject()
                    this.label = 1
                    if (block.invoke(builder, context, subject, this) == suspended) return suspended
                    return Unit
                }
                if (this.label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            8 -> {
                if (this.label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val continuationTask = this.first as ContinuationTask
                    val block = this.second as Function2<Any?, Any?, Any?>
                    val context = continuationTask.context
                    this.label = 1
                    // The Function2 receives only the task's context plus this block as its
                    // continuation.
                    if (block.invoke(context, this) == suspended) return suspended
                    return Unit
                }
                if (this.label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            else -> {
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    // The event is read from the dispatcher when the block starts, not when the
                    // block is created, so the handler sees whatever event the dispatcher holds at
                    // that moment.
                    val event = ((first as LambdaDispatcher).event as AdEvent)
                    val handler = this.second as AdResultHandler

                    label = 1
                    if (handler.invoke(event, this) == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
