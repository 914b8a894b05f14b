/*
 * Shows a list of activity items as cards, each with a title, a lock icon and an icon image loaded
 * by Glide, and opens the detail screen with the item's id when an unlocked card is tapped. Each
 * time a card is bound, its image gets a random left and top margin, and a one-shot layout
 * listener logs where the image ends up on screen. The class also holds two drawing helpers. One
 * paints a line onto a bitmap copy of an ImageView. The other draws an arc between two points with
 * a labelled square at its middle. The adapter's own methods call neither helper.
 */
package com.cynotia.candelalearnings.ui.activities.adapters

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.ActivitiesItems
import com.cynotia.candelalearnings.databinding.LayoutActivityImagesBinding
import com.cynotia.candelalearnings.ui.activityDetail.ActivityDetailActivity
import com.bumptech.glide.Glide
import java.io.Serializable
import java.util.Random
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Binding and click handlers read `data` directly by position, and replacing it does not refresh
 * the list, so callers must notify the adapter themselves.
 */
class ActivityStepsAdapter(var data: List<ActivitiesItems>) :
    RecyclerView.Adapter<ActivityStepsAdapter.ViewHolder>() {

    class ViewHolder(var binding: LayoutActivityImagesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val imageView: ImageView = itemView.findViewById(R.id.imageView)

        /**
         * Each call draws a new left margin from 0 to 199 and a top margin from 0 to 499 pixels,
         * so the same item can land somewhere else every time it is rebound.
         */
        fun bind() {
            val random = Random()
            val layoutParams  =
                imageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin =
                random.nextInt(200)
            layoutParams.topMargin = random.nextInt(500)
            imageView.layoutParams = layoutParams
            val viewTreeObserver: ViewTreeObserver = imageView.viewTreeObserver
            // The listener runs after the next layout pass, once the new margins have taken
            // effect, and then removes itself, so it fires only once per bind.
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val location = IntArray(2)
                    imageView.getLocationOnScreen(location)
                    val x = location[0]
                    val y = location[1]

                    // Logs the image centre: the screen corner plus half the size. For example, a
                    // corner at (100, 300) with an 80 by 60 image logs x=140, y=330.
                    Log.e("positions", "x= ${x + imageView.width/2} :  y= ${y + imageView.height/2}")
                    Log.e("positions", "x= $x :  y= $y")
                    Log.e("valuess==>",imageView.x.toString()+" "+imageView.y.toString())
                    imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutActivityImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        holder.bind()

        // A null title shows as empty text.
        binding.textTitle.text = data[position].title ?: ""

        // Only an explicit true shows the lock; false and null both hide it with GONE, which frees
        // its space.
        if (data[position].locked == true) {
            binding.imageViewLock.visibility = View.VISIBLE
        } else {
            binding.imageViewLock.visibility = View.GONE
        }

        Glide.with(context)
            .load(data[position].icon)
            .placeholder(R.drawable.dummy_activity_icon)
            .into(binding.imageView)

        // Navigation needs locked to be exactly false, so tapping an item whose locked is null
        // does nothing; the id goes as a Serializable extra under "activityId".
        holder.itemView.setOnClickListener {
            if (data[position].locked == false) {
                context.startActivity(
                    Intent(
                        context,
                        ActivityDetailActivity::class.java
                    ).putExtra("activityId", data[position].id as Serializable)
                )
            }
        }
    }

    /**
     * Copies the view's current look into a new bitmap of the same size, draws the line in the
     * given colour, and sets that bitmap as the image; the view must already be laid out, because
     * createBitmap throws on a zero width or height.
     */
    private fun crearPunto(
        x: Float,
        y: Float,
        xend: Float,
        yend: Float,
        color: Int,
        mImagenCampo: ImageView
    ) {
        val mapa = Bitmap.createBitmap(
            mImagenCampo.width, mImagenCampo.height, //ancho y alto de la imagen
            Bitmap.Config.ARGB_8888 // tipo de mapa: a/r/g/b => 8 bits por canal (32 bits)
        )
        val pincel = Canvas(mapa)
        mImagenCampo.draw(pincel)
        val p = Paint()
        p.color = color // establece el color
        pincel.drawLine(x, y, xend, yend, p)
        mImagenCampo.setImageBitmap(mapa)
    }

    /**
     * Draws an arc that starts at e1 and sweeps `radius` degrees, with stroke width value + 1,
     * plus a 40 by 40 square labelled with value; textPaint and recPaint must not be null, because
     * the !! calls throw on null.
     */
    fun drawArc(
        e1: PointF, e2: PointF,
        radius: Float, canvas: Canvas,
        paint: Paint,
        textPaint: Paint?,
        recPaint: Paint?,
        value: Int
    ) {
        // The chord geometry uses radius + 5 degrees as the central angle. Example: e1 (0,0), e2
        // (100,0), radius 55 gives 60 degrees, d = 100, C = 50 / sin 30° = 100 and T = 86.6.
        val angle = radius + 5
        val stop = Math.toRadians(angle.toDouble())
        val dx = e2.x - e1.x
        val dy = e2.y - e1.y

        val d: Double = sqrt((dx * dx + dy * dy).toDouble())

        // The radius of the circle through both points
        val C: Double = d / 2.0 / sin(stop / 2)

        // The distance from the center of the chord to the center of the circle
        val T: Double = C * cos(stop / 2)

        // Angle used to step perpendicular to the chord
        val g: Double = Math.PI / 2.0 - atan2(dy.toDouble(), dx.toDouble())

        // The center of the chord
        val xm: Double = (e1.x + e2.x) / 2.0
        val ym: Double = (e1.y + e2.y) / 2.0

        // The center of the circle
        val centerY: Double = ym + T * sin(g)
        // In the example, g is 90°, the chord midpoint is (50, 0) and the centre comes out at (50,
        // 86.6).
        val centerX: Double = xm - T * cos(g)


        // canvas.drawArc needs the bounding square of the whole circle; in the example it runs
        // from (-50, -13.4) to (150, 186.6).
        val rectF = RectF(
            (centerX - C).toFloat(),
            (centerY - C).toFloat(),
            (centerX + C).toFloat(),
            (centerY + C).toFloat()
        )

        // startAngle is the angle of the line from the center point to point e1
        val startAngle: Float =
            Math.toDegrees(atan2(e1.y - centerY, e1.x - centerX)).toFloat()


        // A value of 0 still draws a 1-pixel stroke.
        paint.strokeWidth = (value + 1).toFloat()
        canvas.drawArc(
            rectF, startAngle, radius, false, paint
        )
        // The label point lies on the circle across the chord from the centre, C − T from the
        // midpoint; in the example that is (50, -13.4).
        val recY: Double = ym - (C - T) * sin(g)
        val recX: Double = xm + (C - T) * cos(g)

        canvas.drawRect(
            (recX - 20).toFloat(),
            (recY + 20).toFloat(),
            (recX + 20).toFloat(),
            (recY - 20).toFloat(),
            recPaint!!
        )
        // The text baseline sits 10 pixels below the label point.
        canvas.drawText(value.toString(), recX.toFloat(), recY.toFloat() + 10, textPaint!!)
    }
}
