package j

typealias j_2 = androidx.appcompat.app.AppCompatActivity
